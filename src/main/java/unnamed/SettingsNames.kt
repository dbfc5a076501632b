package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy

// Names that the settings pieces (SettingsEntryContent, SettingsRowContent) use as
// types or static members, each handing on to the real Compose, material3 or material-icons API.

/** A composition local as the settings pieces read it: Composer.consume(key) gives convert(value). */
class LocalKey(@JvmField val local: CompositionLocal<*>, private val converter: (Any?) -> Any?) {
    fun convert(value: Any?): Any? = converter(value)
}

/** material3's LocalColorScheme (ColorLocals.LOCAL_COLOR_SCHEME), read as ThemeColors. */
object Theming {
    @JvmField val colorScheme = LocalKey(ColorLocals.LOCAL_COLOR_SCHEME) { ThemeColors(it as ColorScheme) }
}

/** The colours of a material3 ColorScheme that the settings pieces use, as packed longs (MaterialColors). */
class ThemeColors(scheme: ColorScheme) {
    @JvmField val error: Long = MaterialColors.error(scheme)
    @JvmField val secondaryContainer: Long = MaterialColors.secondaryContainer(scheme)
    @JvmField val onSecondaryContainer: Long = MaterialColors.onSecondaryContainer(scheme)
}

/** The composition locals of a layout node (Composer.currentCompositionLocalMap), for NodeUpdater.set. */
class LocalMap(@JvmField val map: CompositionLocalMap)

/** A layout node's measure policy (BoxLayouts.measurePolicy), for NodeUpdater.set. */
class LayoutPolicy(@JvmField val policy: MeasurePolicy)

/** kotlin.text's take(n). */
object Strings {
    @JvmStatic fun take(n: Int, text: String): String = text.take(n)
}

/** Modifier.size(dp) (SizeModifiers.size). */
object Sizing {
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = SizeModifiers.size(modifier, size)
}

/** RoundedCornerShape(dp) (Shapes.roundedCorner). */
object CornerShapes {
    @JvmStatic fun rounded(radius: Float): Shape = Shapes.roundedCorner(radius)
}

/** The settings rows' trailing icon, and Modifier.clip (DrawModifiers.clip). */
object UiHelpers {
    @JvmStatic fun rowIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = DrawModifiers.clip(modifier, shape)
}

/** The "Matrix Rust SDK" row's icon. */
object IconSet {
    @JvmStatic fun detailIcon(): ImageVector = Icons.Filled.Info
}

/** The back arrow (BackIcons.backIcon). */
object NavIcons {
    @JvmStatic fun back(): ImageVector = BackIcons.backIcon
}

/** The "Your devices" row's icon (Devices is not in material-icons-core: Phone). */
object DevicesIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Phone
}

/** The "Mentions of me" row's icon (AlternateEmail is not in material-icons-core: Email). */
object MentionsIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Email
}

/** An ImageVector built by [VectorIconBuilder]. */
class VectorIcon(@JvmField val vector: ImageVector)

/** ImageVector.Builder (VectorDefaults.builder) with VectorDefaults.addPath. */
open class VectorIconBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
    autoMirror: Boolean, defaults: Int,
) {
    private val builder = VectorDefaults.builder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults)

    fun build(): VectorIcon = VectorIcon(builder.build())

    companion object {
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: java.util.ArrayList<*>, fillType: Int, fill: SolidFill) {
            @Suppress("UNCHECKED_CAST")
            VectorDefaults.addPath(builder.builder, nodes as List<PathNode>, fillType, fill.brush)
        }
    }
}

/** The same builder under SettingsRowContent's name. */
class IconVectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
    autoMirror: Boolean, defaults: Int,
) : VectorIconBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults)

/** SolidColor of a packed colour (VectorDefaults.solid). */
open class SolidFill(color: Long) {
    @JvmField val brush: SolidColor = VectorDefaults.solid(color)
}

/** The same fill under SettingsRowContent's name. */
class SolidFillBrush(color: Long) : SolidFill(color)

/** A vector PathBuilder; [nodes] is its (live) list of path nodes. */
open class PathSteps(defaults: Byte) {
    private val path = PathBuilder()

    @JvmField val nodes: java.util.ArrayList<PathNode> = path.nodes as java.util.ArrayList<PathNode>

    fun close() = apply { path.close() }
    fun moveTo(x: Float, y: Float) = apply { path.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) = apply { path.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) = apply { path.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) = apply { path.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) = apply { path.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) = apply { path.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) = apply { path.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = apply { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        apply { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}

/** The same path builder under SettingsRowContent's name. */
class IconPathBuilder(defaults: Byte) : PathSteps(defaults)

/** A path builder that starts with moveTo(x, y). */
object PathFactory {
    @JvmStatic fun startAt(x: Float, y: Float): IconPathBuilder = IconPathBuilder(19).apply { moveTo(x, y) }
}

/** The settings pieces' icons, each built on first use. */
object CodeIcon { @JvmField var cached: VectorIcon? = null }
object LogoutIcon { @JvmField var cached: VectorIcon? = null }
object HomeIcon { @JvmField var cached: VectorIcon? = null }
object PaletteIconCache { @JvmField var cached: VectorIcon? = null }
object KeyIconCache { @JvmField var cached: VectorIcon? = null }
