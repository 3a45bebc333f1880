/*
 * Starts one recognition round from AIR: it keeps the calling context, picks a language, writes it
 * into the shared intent and opens SpeechHandler over the AIR activity.
 */
package com.bradalor.ane.speech.extensions;

import android.content.Intent;
import android.speech.RecognizerIntent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.Locale;

public class SpeechListen implements FREFunction{
	public static SpeechExtensionContext speechContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Kept in a static field because SpeechHandler sends its result events through it.
		speechContext = (SpeechExtensionContext)context;
		FREObject freObj = null;
		String lang = null;
		// A failed conversion is only printed and leaves lang null, so it falls back as if no
		// argument were given.
		if(args.length > 0){
			freObj = args[0];
			try {
				lang = freObj.getAsString();
			} catch (FRETypeMismatchException e) {
				e.printStackTrace();
			} catch (FREInvalidObjectException e) {
				e.printStackTrace();
			} catch (FREWrongThreadException e) {
				e.printStackTrace();
			}
		}
		//Use SpeechInit's language, else the system default language, if none specified
		if(lang == null)
			lang = SpeechExtensionContext.speechLanguage;
		if(lang == null)
			lang = Locale.getDefault().toString();
		
		// SpeechInit must have run first.
		SpeechExtensionContext.speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang);
        // No extras are added here; SpeechHandler reads the static intent.
        Intent in = new Intent(speechContext.getActivity(), SpeechHandler.class);
        speechContext.getActivity().startActivity(in);
		return null;
	}

}
