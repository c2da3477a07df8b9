/*
 * Unlike most mediators, this one takes no container or FragmentManager. It only builds a Fragment
 * from a nullable Bundle.
 */
package com.renvotix.core_api.mediators

import android.os.Bundle
import androidx.fragment.app.Fragment

interface FinalPageSecondaryRealtyMediator {

    fun initFinalPageSecondaryRealtyFragment(bundle: Bundle?) : Fragment

}
