package com.telnono.androidx.compose.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun Form(
    state: FormState = rememberFormState(),
    onFinish: ((data: Map<String, Any>) -> Unit)? = null,
    builder: FormBuilder.() -> Unit
) {

    Column {

        // The builder is rebuilt on every recomposition, so the item list always comes from the
        // current builder lambda.
        val builder = FormBuilder().apply(builder)

        builder.formItems.forEach { formItem ->
            val itemState = formItem.state ?: rememberFormItemState()
            // copy the item value into the form state whenever it changes
            remember(itemState.value) {
                println("---> itemState  key:${formItem.name},value:${itemState.value}")
                // Unnamed items are shown but never stored in the form map. Items sharing a name
                // overwrite the same key, so the last one written wins.
                formItem.name?.let {
                    state.value.put(it, itemState.value)
                }
            }

            FormField(
                label = formItem.label,
                showDivider = formItem.type == FormItemType.Normal,
                state = itemState
            ) {
                formItem.content(itemState)
            }

        }

    }
}

@Composable
fun FormField(
    modifier: Modifier = Modifier,
    label: String? = null,
    labelAlign: TextAlign = TextAlign.Left,
    labelWeight: Float = 1f,
    wrapperWeight: Float = 3f,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    showDivider: Boolean = true,
    state: FormItemState,
    content: @Composable () -> Unit
) {

    println("FormField state:${state}")

    Column {

        // label and content
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .then(modifier),
            verticalAlignment = verticalAlignment,
            horizontalArrangement = Arrangement.Start
        ) {


            // Weights split only among children that are present. With the defaults, the label
            // takes 1/4 of the row and the content 3/4. Without a label, the content takes the
            // full width.
            if (label != null)
                Text(
                    label, Modifier.weight(labelWeight), textAlign = labelAlign
                )

            Box(
                modifier = Modifier.weight(wrapperWeight), contentAlignment = Alignment.TopStart
            ) {
                content()
            }

        }

        // divider
        if (showDivider) Divider()

    }

}

@Composable
fun FormInput(
    state: FormItemState,
    placeholder: String = "请输入搜索信息",
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
) {

    val value = state.value
    val modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
    val textStyle = MaterialTheme.typography.body2
    val keyboardOptions = KeyboardOptions.Default
    val keyboardActions = KeyboardActions.Default
    val singleLine = true
    val visualTransformation: VisualTransformation = VisualTransformation.None

    // The field holds no text of its own; each edit is written back to the item state and read
    // from there.
    BasicTextField(value = value,
        onValueChange = {
            state.value = it
        },
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        decorationBox = { innerTextField ->

            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart
            ) {
                // The placeholder shows only while the text is empty. It comes before
                // innerTextField in the same Box, so the cursor draws on top of it.
                if (state.value.isEmpty()) Text(
                    placeholder,
                    modifier = Modifier.fillMaxWidth(),
                    color = color
                )
                innerTextField()
            }
        })

}

@Preview(showBackground = true)
@Composable
fun FormPreview() {

    Form {

        composable(label = "姓名",name = "username") { FormInput(it) }
        composable(label = "手机号",name = "mobile") { FormInput(it) }

    }

}
