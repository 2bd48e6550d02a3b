/*
 * Fragment subclass whose lifecycle callbacks each pack their arguments into an Object array and
 * pass them to com.tns.Runtime.callJSMethod under the callback's own name, so their behavior comes
 * from JavaScript; the two __super methods expose the base class's hashCode and equals.
 */
package com.tns.gen.org.nativescript.widgets;

public class FragmentBase_vendor_2_721148_TabFragmentImplementation extends org.nativescript.widgets.FragmentBase implements com.tns.NativeScriptHashCodeProvider {
	public FragmentBase_vendor_2_721148_TabFragmentImplementation() {
		super();
		// Runs after super() returns, so the base fragment is fully constructed before the runtime
		// receives this instance.
		com.tns.Runtime.initInstance(this);
	}
	@Override
	public void onCreate(android.os.Bundle bundle) {
		java.lang.Object[] args = new java.lang.Object[1];
		args[0] = bundle;
		com.tns.Runtime.callJSMethod(this, "onCreate", void.class, args);
	}
	@Override
	public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup group, android.os.Bundle bundle) {
		java.lang.Object[] args = new java.lang.Object[3];
		args[0] = inflater;
		args[1] = group;
		args[2] = bundle;
		// The result is cast to View, so the JavaScript side must return a View or null, or a
		// ClassCastException is thrown.
		return (android.view.View) com.tns.Runtime.callJSMethod(this, "onCreateView", android.view.View.class, args);
	}
	@Override
	public void onPause() {
		// An empty array is still passed because callJSMethod takes its arguments as an array even
		// when the callback has none.
		java.lang.Object[] args = new java.lang.Object[0];
		com.tns.Runtime.callJSMethod(this, "onPause", void.class, args);
	}
	@Override
	public void onDestroyView() {
		java.lang.Object[] args = new java.lang.Object[0];
		com.tns.Runtime.callJSMethod(this, "onDestroyView", void.class, args);
	}
	@Override
	public int hashCode__super() {
		// Goes straight to the base implementation, skipping any hashCode override.
		return super.hashCode();
	}
	@Override
	public boolean equals__super(java.lang.Object other) {
		return super.equals(other);
	}
}
