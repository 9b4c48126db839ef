/*
 * Styles every regex match in a text, tags it with its own text, and runs that regex's action when
 * it is tapped. One combined pattern builds the annotated string; on a tap, each action's own
 * regex is rerun over that string to find the match holding the tapped offset.
 */
package com.telnono.androidx.compose.annotatedtext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import java.util.regex.Pattern

@Composable
fun AnnotatedText(
  modifier: Modifier = Modifier,
  text: String,
  textStyle: TextStyle = MaterialTheme.typography.body2.copy(
    color = MaterialTheme.colors.onSurface.copy(ContentAlpha.medium),
    fontSize = 12.sp
  ),
  annotatedStyle: SpanStyle = SpanStyle(color = MaterialTheme.colors.primary),
  annotatedActions: List<AnnotatedAction> = emptyList()
) {
  // Joining with | lets one scan find matches of every regex, and at each position the first
  // listed regex that matches wins.
  val pattern = Pattern.compile(annotatedActions.map { it.regex }.joinToString("|"))

  val textLen = text.length
  // End of the previous match; text from here to the next match is copied unstyled.
  var lastChar = 0

  val annotatedString = AnnotatedString.Builder().also { builder ->
    val matcher = pattern.matcher(text)
    while (matcher.find()) {
      val before = text.subSequence(lastChar, matcher.start()).toString()
      builder.append(before)

      // the matched text is both the annotation tag and its value
      builder.pushStringAnnotation(matcher.group(), matcher.group())
      builder.withStyle(annotatedStyle) { append(matcher.group()) }
      lastChar = matcher.end()

      // Closes the string annotation, since withStyle already closed its own style.
      builder.pop()
    }
    // Copies any text after the last match, e.g. " now" in "Call 123 now" when \d+ matched 123.
    if (lastChar < textLen) {
      builder.append(text.subSequence(lastChar, textLen).toString())
    }
  }.toAnnotatedString()

  ClickableText(
    text = annotatedString,
    modifier = modifier,
    style = textStyle
  ) { offset ->
    annotatedActions.forEach { item ->
      val annotatedAction = item.action
      // Each regex match covering the tapped offset is used as the tag, and its action runs if the
      // tapped offset lies inside an annotation with that tag.
      val matcher = Pattern.compile(item.regex).matcher(annotatedString)
      while (matcher.find()) {
        if (offset < matcher.start() || offset >= matcher.end()) continue
        val matchedStr = matcher.group()
        val annotationList = annotatedString.getStringAnnotations(matchedStr, offset, offset)
        // With that example, a tap at offset 6 finds the annotation tagged "123", and the action
        // receives "123".
        annotationList.firstOrNull()?.let { range ->
          annotatedAction?.invoke(range.item)
        }
      }
    }
  }
}
