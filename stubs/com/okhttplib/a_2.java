// Stand-in for the obfuscated HTTP helper library com.okhttplib (not served here): a response.
package com.okhttplib;

public class a_2 {
    final Object data;

    a_2(Object data) {
        this.data = data;
    }

    /** True when the server answered and its body was read. */
    public boolean aiL() {
        return data != null;
    }

    /** The body, read into the callback's parserResultBean(). */
    public Object getData() {
        return data;
    }
}
