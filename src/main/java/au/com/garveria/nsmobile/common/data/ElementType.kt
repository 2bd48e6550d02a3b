/*
 * Element kinds, each paired with a string code; several codes are abbreviations such as Btn, TF,
 * Lbl and ChkBx.
 */
package au.com.garveria.nsmobile.common.data

/***
 * ElementType - this defines a text or element's type
 */

enum class ElementType(val value: String) {
    Alert("Alert"),
    Button("Btn"),
    TextField("TF"),
    Image("Img"),
    HorizontalPager("HorizontalPager"),
    Label("Lbl"),
    List("List"),
    ListItem("ListItem"),
    PagerIndicator("PagerIndicator"),
    None(""),
    CheckBox("ChkBx"),
    BottomSheet("BottomSheet"),
    Card("Card"),
    Toggle("Toggle");
}
