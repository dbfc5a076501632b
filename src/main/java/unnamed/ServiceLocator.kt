package unnamed

import android.content.Context
import app.poppy.PoppyApp

/**
 * Reaches the application container from any context.
 */
object ServiceLocator {
    @JvmStatic
    fun from(context: Context): NotificationContext = (context.applicationContext as PoppyApp).appContainer
}
