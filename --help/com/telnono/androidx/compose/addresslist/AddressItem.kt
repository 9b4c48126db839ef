package com.telnono.androidx.compose.addresslist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun AddressItem(
    modifier: Modifier = Modifier,
    data: AddressModel,
    textStyle: TextStyle = MaterialTheme.typography.subtitle2,
    secondaryTextStyle: TextStyle = MaterialTheme.typography.caption
        .copy(color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)),
    onClick: ((AddressModel) -> Unit)? = null,
) {
    // The caller's modifier is chained after the fixed 80dp height, the click handler and the 10dp
    // start padding. It therefore applies inside the padding and the click area, and cannot make
    // the item taller than 80dp.
    Column(
        Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(MaterialTheme.colors.surface)
            .clickable(
                onClick = { onClick?.invoke(data) }
            )
            .padding(start = 10.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (data.defaultAddress) {
                Box(
                    modifier = Modifier.padding(end = 5.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The badge keeps the secondary style's size but forces white text so it stays
                    // readable on the primary background.
                    Text(
                        modifier = Modifier
                            .background(MaterialTheme.colors.primary, shape = RoundedCornerShape(2.dp))
                            .padding(horizontal = 5.dp),
                        text = "默认",
                        style = secondaryTextStyle.copy(
                            color = Color.White
                        )
                    )
                }
            }
            // Copying the tag into a local lets the null check smart-cast it to String for Text.
            val tag = data.tag
            if (tag != null) {
                Box(
                    modifier = Modifier.padding(end = 5.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = Modifier
                            .background(MaterialTheme.colors.primary, shape = RoundedCornerShape(2.dp))
                            .padding(horizontal = 5.dp),
                        text = tag,
                        style = secondaryTextStyle.copy(
                            color = Color.White
                        )
                    )
                }
            }
            Text(text = data.area, style = secondaryTextStyle)
        }
        Row(
            Modifier
                .fillMaxWidth()
                .height(30.dp)
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.address,
                style = textStyle,
            )
            // The icon is decorative: it has no description and no click handler of its own, so
            // taps go to the whole item.
            Icon(
                imageVector = Icons.Outlined.Edit,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .alpha(ContentAlpha.medium)
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.receiver,
                style = secondaryTextStyle,
            )
            // A fixed 48dp gap separates the receiver from the phone number.
            Spacer(modifier = Modifier.width(48.dp))
            Text(
                text = data.phoneNumber,
                style = secondaryTextStyle,
            )
        }
    }
}
