package au.com.garveria.nsmobile.common.data

/***
 * ContextType - this defines the type of element that contains another element
 */
enum class ContextType {
    /**
     * The names are used as the container kinds that hold an element.
     */
    TabBar, ToolBar, Menu, Screen, NavigationBar,
}
