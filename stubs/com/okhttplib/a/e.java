// Stand-in for the obfuscated HTTP helper library com.okhttplib (not served here): its response
// callback base. OkHttpUtil.get answers it on the main thread.
package com.okhttplib.a;

import com.okhttplib.a_2;

import java.io.IOException;

public abstract class e {

    /** The answer; subclasses call super first. */
    public void onResponse(a_2 response) throws IOException {
    }

    /** The type that the answer's JSON is read into. */
    public abstract Class parserResultBean();
}
