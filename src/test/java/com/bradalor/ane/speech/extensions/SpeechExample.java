/*
 * Runs the whole round trip once from the command line. A Robolectric activity plays the app: it
 * calls "init" with the prompt, then "listen" with lang if that is set. It then answers the
 * recognizer intent that SpeechHandler started, using the heard words or a cancel. The run prints
 * the prompt and language the recognizer would see, followed by the status event line that the
 * context prints.
 */
package com.bradalor.ane.speech.extensions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stand-in for the AIR app and the speech recognizer: a start, not a test. Reads the system properties
 * prompt, lang (optional) and heard (comma-separated candidates; none means the recognizer was cancelled).
 * mvn -q test -Dtest=SpeechExample -Dprompt="Say a word" -Dlang=pl-PL -Dheard=kot,kod
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechExample{
	@Test
	public void run() {
		// The app: its activity, the extension's context, then "init" and "listen" as ActionScript calls them.
		Activity app = Robolectric.buildActivity(Activity.class).setup().get();
		// createContext ignores its argument, so an empty type is enough.
		FREContext context = new SpeechExtension().createContext("");
		// The activity has to be set before "listen", because the next lines look for
		// SpeechHandler among the activities that app started.
		context.setActivity(app);
		// "init" gets only a prompt here, so its language is never set, and a missing prompt
		// property sends "".
		context.getFunctions().get("init").call(context, new FREObject[]{FREObject.newObject(System.getProperty("prompt", ""))});
		String lang = System.getProperty("lang");
		// With no lang, "listen" gets no arguments and falls back to init's language, which is
		// unset here, so the device locale is used, as SpeechExtensionTest shows.
		context.getFunctions().get("listen").call(context, lang == null ? new FREObject[0] : new FREObject[]{FREObject.newObject(lang)});

		// The recognizer: reads the intent that SpeechHandler started and answers it.
		SpeechHandler handler = Robolectric.buildActivity(SpeechHandler.class, shadowOf(app).getNextStartedActivity()).setup().get();
		Intent recognizer = shadowOf(handler).getNextStartedActivityForResult().intent;
		System.out.println("prompt: " + recognizer.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		System.out.println("language: " + recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		String heard = System.getProperty("heard", "");
		// An empty heard stands for a cancel: RESULT_CANCELED with no data, which gives
		// VOICE_NOT_RECOGNIZED.
		if(heard.isEmpty()){
			shadowOf(handler).receiveResult(recognizer, Activity.RESULT_CANCELED, null);
		}
		else{
			// For example, heard=kot,kod splits into [kot, kod], and SpeechHandler dispatches that
			// as "VOICE_RECOGNIZED kot##kod". split drops trailing empties, so "kot," gives only
			// [kot].
			Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(heard.split(","))));
			shadowOf(handler).receiveResult(recognizer, Activity.RESULT_OK, result);
		}
	}
}
