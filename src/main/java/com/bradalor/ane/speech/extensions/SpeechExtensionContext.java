/*
 * Maps the ActionScript names "init" and "listen" to SpeechInit and SpeechListen. The recognizer's
 * intent and language sit in static fields, so every context and SpeechHandler share one copy.
 */
package com.bradalor.ane.speech.extensions;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class SpeechExtensionContext extends FREContext{
	// The recognizer's intent: built by SpeechInit, given its language by SpeechListen, started by SpeechHandler.
	public static Intent speechIntent;
	// The language that SpeechInit was given, or null; SpeechListen uses it when it is given none.
	public static String speechLanguage;

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("init", new SpeechInit());
		functions.put("listen", new SpeechListen());
		return functions;
	}

	/**
	 * Nothing is released here, so the static intent and language stay set after a context is
	 * disposed.
	 */
	@Override
	public void dispose() {
	}
}
