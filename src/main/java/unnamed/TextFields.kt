package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** material3 text fields for the Java callers. */
object TextFields {
    /**
     * material3 OutlinedTextField (String value). The Java calls pass its arguments without readOnly,
     * suffix, isError and colors, which always take their defaults; [mask] is OutlinedTextField's
     * default mask, numbered by its own parameter positions (a set bit takes the default).
     */
    @JvmStatic
    fun outlinedTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        textStyle: TextStyle?,
        label: Function2<Composer, Int, *>?,
        placeholder: Function2<Composer, Int, *>?,
        leadingIcon: Function2<Composer, Int, *>?,
        trailingIcon: Function2<Composer, Int, *>?,
        prefix: Function2<Composer, Int, *>?,
        supportingText: Function2<Composer, Int, *>?,
        visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        interactionSource: MutableInteractionSource?,
        shape: androidx.compose.ui.graphics.Shape?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int,
    ) {
        fun given(index: Int) = mask and (1 shl index) == 0

        @Suppress("UNCHECKED_CAST")
        fun slot(index: Int, content: Function2<Composer, Int, *>?) =
            if (given(index)) content as (@Composable () -> Unit)? else null
        val body: @Composable () -> Unit = {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (given(2)) modifier!! else Modifier,
                enabled = if (given(3)) enabled else true,
                textStyle = if (given(5)) textStyle!! else LocalTextStyle.current,
                label = slot(6, label),
                placeholder = slot(7, placeholder),
                leadingIcon = slot(8, leadingIcon),
                trailingIcon = slot(9, trailingIcon),
                prefix = slot(10, prefix),
                supportingText = slot(12, supportingText),
                visualTransformation = if (given(14)) visualTransformation!! else VisualTransformation.None,
                keyboardOptions = if (given(15)) keyboardOptions!! else KeyboardOptions.Default,
                keyboardActions = if (given(16)) keyboardActions!! else KeyboardActions.Default,
                singleLine = if (given(17)) singleLine else false,
                maxLines = if (given(18)) maxLines else if (singleLine && given(17)) 1 else Int.MAX_VALUE,
                minLines = if (given(19)) minLines else 1,
                interactionSource = if (given(20)) interactionSource else null,
                shape = if (given(21)) shape!! else OutlinedTextFieldDefaults.shape,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * material3 TextFieldDefaults.colors with the four colours the Java callers set (as packed
     * longs): focused and unfocused container, focused and unfocused indicator; [mask] is colors'
     * first default mask (bits 4, 5, 11, 12 for those four). [extra] is the value that the Java
     * call passes past that mask's range (always 0L); the colors take their defaults there.
     */
    @JvmStatic
    fun fieldColors(
        focusedContainerColor: Long,
        unfocusedContainerColor: Long,
        focusedIndicatorColor: Long,
        unfocusedIndicatorColor: Long,
        @Suppress("UNUSED_PARAMETER") extra: Long,
        composer: Composer,
        mask: Int,
    ): androidx.compose.material3.TextFieldColors {
        fun color(index: Int, value: Long) =
            if (mask and (1 shl index) == 0) androidx.compose.ui.graphics.Color(value.toULong())
            else androidx.compose.ui.graphics.Color.Unspecified
        val body: @Composable () -> androidx.compose.material3.TextFieldColors = {
            androidx.compose.material3.TextFieldDefaults.colors(
                focusedContainerColor = color(4, focusedContainerColor),
                unfocusedContainerColor = color(5, unfocusedContainerColor),
                focusedIndicatorColor = color(11, focusedIndicatorColor),
                unfocusedIndicatorColor = color(12, unfocusedIndicatorColor),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> androidx.compose.material3.TextFieldColors)(composer, 0)
    }
}
