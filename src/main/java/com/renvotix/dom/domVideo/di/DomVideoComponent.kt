/*
 * Dagger component for the video feature. It takes a ProvidersFacade as a component dependency, so
 * anything DomVideoRepositoryModule needs but does not build itself must come from that facade. It
 * fills the @Inject members of the listed screens and of UploadVideoService.
 */
package com.renvotix.dom.domVideo.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.domVideo.UploadVideoService
import com.renvotix.dom.domVideo.presentation.CaptureFragment
import com.renvotix.dom.domVideo.presentation.DefaultVideoFragment
import com.renvotix.dom.domVideo.presentation.LocationPermissionFragment
import com.renvotix.dom.domVideo.presentation.LocationPickerFragment
import com.renvotix.dom.domVideo.presentation.OnBoardingFragment
import com.renvotix.dom.domVideo.presentation.PreCaptureFragment
import com.renvotix.dom.domVideo.presentation.RateActivity
import com.renvotix.dom.domVideo.presentation.SuccessfullySentFragment
import com.renvotix.dom.domVideo.presentation.UploadVideoFragment
import com.renvotix.dom.domVideo.presentation.VideoPreviewFragment

import dagger.Component

@Component(
    dependencies = [ProvidersFacade::class],
    modules = [DomVideoRepositoryModule::class],
)
internal interface DomVideoComponent {

    companion object {
        /**
         * Builds the generated component. The facade is a declared dependency, so build() would
         * throw if it were not set, and here it always is.
         */
        fun create(providersFacade: ProvidersFacade): DomVideoComponent {
            return DaggerDomVideoComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }

    fun inject(captureFragment: CaptureFragment)
    fun inject(preCaptureFragment: PreCaptureFragment)
    fun inject(rateActivity: RateActivity)
    fun inject(defaultVideoFragment: DefaultVideoFragment)
    fun inject(videoPreviewFragment: VideoPreviewFragment)
    fun inject(successfullySentFragment: SuccessfullySentFragment)
    fun inject(uploadVideoFragment: UploadVideoFragment)

    fun inject(locationFragment: LocationPermissionFragment)
    fun inject(locationPickerFragment: LocationPickerFragment)
    fun inject(onBoardingFragment: OnBoardingFragment)
    fun inject(uploadVideoService: UploadVideoService)
}
