// Stand-in for the XG push SDK's payload cipher (not served). No push arrives here, so a
// "custom_content" extra can only come from the app's own intents, in plain text: it is returned
// as given (null stays null).
package com.tencent.android.tpush.encrypt;

public class Rijndael {
    public static String decrypt(String text) {
        return text;
    }
}
