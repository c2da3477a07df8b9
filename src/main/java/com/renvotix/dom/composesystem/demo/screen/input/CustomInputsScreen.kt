/*
 * Shows a phone input and a number input in a plain column, each under its own TitleM heading.
 * Each field's text is held in a remembered String state that starts empty and is replaced by
 * whatever the field passes to onValueChange. The phone value is also echoed in a heading below
 * its field.
 */
package com.renvotix.dom.composesystem.demo.screen.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.input.InputNumber
import com.renvotix.dom.composesystem.element.input.InputPhone
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM

@Composable
fun CustomInputsScreen() {
    Column(
       verticalArrangement = Arrangement.Top,
       horizontalAlignment = Alignment.Start
   ) {
        Text.TitleM("InputPhone")
        // The value is held here, and InputPhone only reports edits through onValueChange.
        // Writing it back keeps the typed input, and the label below reads the same state.
        var myPhone by remember { mutableStateOf("") }
        InputPhone(
            value = myPhone,
            onValueChange = {
                myPhone = it
            },
            modifier = Modifier.fillMaxWidth()
        )

        Text.TitleM("absolut value: ${myPhone}")

        Spacer(modifier = Modifier.height(24.dp))

        Text.TitleM("InputNumber")
        var myNumber by remember { mutableStateOf("") }
       // The error argument is a constant, so the same message is supplied whatever myNumber
       // holds. Unlike the phone value, the number is not echoed anywhere on screen.
       InputNumber(
           value = myNumber,
           onValueChange = {
               myNumber = it
           },
           error = "custom error",
           modifier = Modifier.fillMaxWidth()
       )
   }
}
