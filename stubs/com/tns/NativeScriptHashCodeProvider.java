// Stand-in for the JavaScript runtime's interface (a host not rebuilt here): the generated classes
// hand the runtime their Object hashCode and equals under these names.
package com.tns;

public interface NativeScriptHashCodeProvider {
    int hashCode__super();

    boolean equals__super(Object other);
}
