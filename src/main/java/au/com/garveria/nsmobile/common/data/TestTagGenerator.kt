/*
 * Builds a test tag by joining context type, screen value, component and element parts in that
 * order, leaving out empty ones; the component and element parts always start with an underscore.
 */
package au.com.garveria.nsmobile.common.data

object TestTagGenerator {
    fun generate(
        contextType: ContextType? = null,
        screenName: ScreenNames = ScreenNames.None,
        component: String = "",
        elementName: String = "",
        elementType: ElementType = ElementType.None
    ): String {
        val persona = contextType ?: ""

        val subContext = if (screenName.value.isNotEmpty()) {
            collectSubContext(screenName = screenName, contextType = contextType)
        } else ""

        val componentValue = if (component.isNotEmpty()) {
            "_$component"
        } else ""

        val testTag = if (elementName.isNotEmpty()) {
            // ElementType.None adds no suffix, while any other type's value follows the element
            // name directly with no separator.
            if (elementType != ElementType.None) {
                "_" + elementName + elementType.value
            } else {
                "_$elementName"
            }
        } else ""


        return "$persona$subContext$componentValue$testTag"

    }

    private fun collectSubContext(screenName: ScreenNames, contextType: ContextType?): String {
        // For example, Bills gives "_BillsScreen" when a context type comes before it and plain
        // "BillsScreen" when there is none.
        val subContext = contextType?.let { "_" + screenName.value } ?: screenName.value
        return subContext
    }
}
