package com.bradalor.ane.speech.extensions;

import android.content.Intent;
import android.speech.RecognizerIntent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class SpeechInit implements FREFunction{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String prompt = "";
		String lang = null;
		// The first argument (prompt) is required and the second (language) is optional.
		FREObject freObjPrompt = args[0];
		FREObject freObjLang = null;
		if(args.length > 1)
			freObjLang = args[1];	

		// Read errors are only printed; prompt then keeps its default and lang stays null.
		try {
			prompt = freObjPrompt.getAsString();
			if(freObjLang != null){
				lang = freObjLang.getAsString();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		// Replaces any earlier intent, so extras from a previous call are dropped.
		SpeechExtensionContext.speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		// Given an hint to the recognizer about what the user is going to say
		//There are two form of language model available
		//1.LANGUAGE_MODEL_WEB_SEARCH : For short phrases
		//2.LANGUAGE_MODEL_FREE_FORM  : If not sure about the words or phrases and its domain.
		SpeechExtensionContext.speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,	RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);


		SpeechExtensionContext.speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
		// The recognizer returns at most five candidates, later joined by SpeechHandler.
		SpeechExtensionContext.speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);

		SpeechExtensionContext.speechLanguage = lang;
		if(lang!= null){
			SpeechExtensionContext.speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang);
		}
		return null;
	}
}
