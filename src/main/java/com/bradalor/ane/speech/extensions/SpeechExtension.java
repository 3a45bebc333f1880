/*
 * Entry point that the AIR runtime loads: each createContext call ignores its type and returns a
 * new SpeechExtensionContext.
 */
package com.bradalor.ane.speech.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's start class: the AIR runtime creates it and asks it for a context.
 */
public class SpeechExtension implements FREExtension{
	@Override
	public FREContext createContext(String type) {
		return new SpeechExtensionContext();
	}
}
