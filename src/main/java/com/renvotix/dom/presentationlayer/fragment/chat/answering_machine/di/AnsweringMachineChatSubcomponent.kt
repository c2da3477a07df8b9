/*
 * Dagger subcomponent using AnsweringMachineChatModule; its inject method fills the dependencies
 * of AnsweringMachineChatFragmentDom.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.di

import com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.AnsweringMachineChatFragmentDom

import dagger.Subcomponent

@Subcomponent(modules = [AnsweringMachineChatModule::class])
interface AnsweringMachineChatSubcomponent {
    fun inject(answeringMachineChatFragment: AnsweringMachineChatFragmentDom)
}
