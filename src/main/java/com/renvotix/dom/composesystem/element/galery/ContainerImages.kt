/*
 * Shows a three-column Compose gallery: ContainerImages lays out image URIs as square tiles, each
 * with a delete button, and appends an "add" tile while fewer than maxImages are shown. The grid
 * height is capped by getGalleryMaxHeight at the rows needed for maxImages cells, so any further
 * rows scroll inside it. No state is kept here: deleting reports the image and its index through
 * onDeleteImage, the add tile calls onAddImageClick, and the caller must pass an updated list to
 * see a change. ImageItem decodes each bitmap from the content resolver while composing.
 */
package com.renvotix.dom.composesystem.element.galery

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.graphics.ImageDecoder
import androidx.annotation.IntRange
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Draws a square, rounded, light tile whose whole area is one button, with the icon above a
 * centred title. Its outer 8.dp padding matches the inset of image tiles so both kinds line up in
 * the grid.
 */
@Composable
private fun ImageAddItem(
    iconId: Int,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The remembered interaction source keeps the ripple state across recompositions instead of
    // creating a new one each time.
    Box(
        modifier = modifier
            .padding(8.dp)
            .aspectRatio(1f)
            .background(DomTheme.colors.light, RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
            ) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(iconId), contentDescription = "add Image")
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = title,
                color = DomTheme.colors.black,
                textAlign = TextAlign.Center,
                style = DomTheme.typography.small,
            )
        }
    }
}

/**
 * The index given to onDeleteImage is the tile's position in imagesAddFinal. Because the add tile
 * is only ever appended at the end, that index equals the image's position in images.
 */
@Composable
fun ContainerImages(
    images: List<GalleryItem>,
    modifier: Modifier = Modifier,
    addImageItem: GalleryItem.AddImage = GalleryItem.AddImage(
        iconId = R.drawable.ic_24_photo,
        title = stringResource(R.string.msg_add_photo),
    ),
    @IntRange(from = 1) maxImages: Int = 3,
    onAddImageClick: () -> Unit,
    onDeleteImage: (image: GalleryItem.Image, index: Int) -> Unit,
) {
    val galleryMaxHeight = getGalleryMaxHeight(maxImages)

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.sizeIn(maxHeight = galleryMaxHeight),
        contentPadding = PaddingValues(horizontal = 8.dp),
    ) {
        // The "add" tile is shown only while there is room for more images
        val imagesAddFinal = if (maxImages > images.size) images + addImageItem else images

        // For example, with maxImages 3 and two images the list has three entries with the add
        // tile at index 2. With three images no add tile is added. With more images than maxImages
        // all of them are still listed.
        itemsIndexed(imagesAddFinal) { index, imageElement ->
            when (imageElement) {
                is GalleryItem.Image -> {
                    ImageItem(
                        image = imageElement.image,
                        onClick = { onDeleteImage(imageElement, index) },
                    )
                }

                is GalleryItem.AddImage -> {
                    ImageAddItem(
                        iconId = imageElement.iconId,
                        title = imageElement.title,
                        onClick = onAddImageClick
                    )
                }
            }
        }
    }
}

// Height of the rows needed for maxResultImage items, each cell being a third of the screen width
@Composable
private fun getGalleryMaxHeight(
    maxResultImage: Int,
): Dp {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Integer division runs first, so a 360 dp wide screen with maxImages 4 gives 360 / 3 = 120,
    // times ceil(4 / 3f) = 2 rows, for 240.dp. A width of 400 gives 133 per row because the
    // remainder is dropped.
    return (screenWidth / 3 * ceil(maxResultImage / 3f).roundToInt()).dp
}

@Composable
private fun ImageItem(
    image: Uri,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.aspectRatio(1f),
        contentAlignment = Alignment.TopEnd,
    ) {
        // MediaStore.Images.Media.getBitmap is used below API 28 because ImageDecoder only exists
        // from API 28. Both calls throw if the URI cannot be opened or decoded. The decode is not
        // remembered, so it runs again on every recomposition of this tile.
        val bitmap = if (Build.VERSION.SDK_INT < 28) {
            MediaStore.Images.Media.getBitmap(
                LocalContext.current.contentResolver,
                image,
            )
        } else {
            val source = ImageDecoder.createSource(
                LocalContext.current.contentResolver,
                image,
            )
            ImageDecoder.decodeBitmap(source)
        }
        // Wraps the Android Bitmap so the Compose Image can draw it.
        val bitmapImage = bitmap.asImageBitmap()

        // Crop fills the square cell whatever the picture's proportions. The border is applied
        // before the clip, both with the same 16.dp corners, so the outline follows the rounded
        // edge.
        Image(
            bitmap = bitmapImage,
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
                .border(
                    1.dp,
                    DomTheme.colors.alpha_black_10,
                    RoundedCornerShape(16.dp),
                )
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop,
        )

        // The Box's TopEnd alignment puts this button over the image's top right corner, drawn
        // after the image so it sits on top.
        DeleteIcon(
            onClick = onClick,
        )
    }
}

/**
 * Draws a 24.dp white circle with elevation that is clickable as a button, showing a trash icon
 * and calling onClick when tapped.
 */
@Composable
private fun DeleteIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Surface(
        modifier = modifier
            .padding(top = 4.dp, end = 4.dp)
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = onClick,
            ),
        shape = CircleShape,
        color = DomTheme.colors.white,
        elevation = 4.dp,
    ) {
        Icon(
            painterResource(R.drawable.ic_24_trash),
            contentDescription = "Delete image",
        )
    }
}
