// Stand-in for the fragment base class of the earlier app build's JavaScript runtime, which is a
// host that is not rebuilt here: a plain androidx Fragment.
package org.nativescript.widgets;

import androidx.fragment.app.Fragment;

public class FragmentBase extends Fragment {
}
