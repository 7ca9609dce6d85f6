/*
 * Adds nothing to UnityPlayerNativeActivity and inherits all its behaviour.
 */
package com.ty.fishing.baidu;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {

}
