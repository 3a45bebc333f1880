/*
 * Drives the extension the way the host does: each test builds a new Robolectric activity and
 * context and calls functions by name. It then plays the recognizer by answering the intent that
 * SpeechHandler started for a result. The tests cover the intent init builds, the language listen
 * picks, and the status event dispatched on success or cancel. speechIntent and speechLanguage are
 * static, so each test calls init first and overwrites them instead of inheriting another test's
 * values.
 */
package com.bradalor.ane.speech.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Goes in as the AIR runtime does: SpeechExtension's context, its functions by name, a plain activity as the host's.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechExtensionTest{
	private Activity host;
	private FREContext context;
	private SpeechHandler handler;

	@Before
	public void start() {
		host = Robolectric.buildActivity(Activity.class).setup().get();
		context = new SpeechExtension().createContext("");
		context.setActivity(host);
	}

	/**
	 * The return value is dropped; the tests inspect the static fields and the dispatched events
	 * instead.
	 */
	private void call(String name, FREObject... args) {
		context.getFunctions().get(name).call(context, args);
	}

	// "listen", then the SpeechHandler that it starts, and the recognizer's intent that SpeechHandler starts.
	private Intent listen(FREObject... args) {
		call("listen", args);
		Intent started = shadowOf(host).getNextStartedActivity();
		// The first activity that listen starts must be SpeechHandler, or the test stops here.
		assertEquals(SpeechHandler.class.getName(), started.getComponent().getClassName());
		// The handler is kept in a field so that tests can feed it a result and check isFinishing.
		handler = Robolectric.buildActivity(SpeechHandler.class, started).setup().get();
		// If SpeechHandler's lifecycle did not start anything for a result,
		// getNextStartedActivityForResult gives null and this line throws.
		return shadowOf(handler).getNextStartedActivityForResult().intent;
	}

	@Test
	public void initBuildsTheRecognizerIntent() {
		call("init", FREObject.newObject("Say a word"), FREObject.newObject("pl-PL"));
		Intent intent = SpeechExtensionContext.speechIntent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.getAction());
		assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
		assertEquals("Say a word", intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		// The recognizer is asked for up to five candidates.
		assertEquals(5, intent.getIntExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0));
		assertEquals("pl-PL", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

		// A prompt that is not a string leaves "", and the first call's language is gone.
		call("init", FREObject.newObject(3));
		assertEquals("", SpeechExtensionContext.speechIntent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		assertFalse(SpeechExtensionContext.speechIntent.hasExtra(RecognizerIntent.EXTRA_LANGUAGE));
	}

	@Test
	public void listenDispatchesWhatTheRecognizerHeard() {
		call("init", FREObject.newObject("Say a word"));
		Intent recognizer = listen();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
		// With no language in init or listen, the intent carries the default Locale's toString,
		// such as "en_US".
		assertEquals(Locale.getDefault().toString(), recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("hi", "high")));
		shadowOf(handler).receiveResult(recognizer, Activity.RESULT_OK, heard);
		// The candidates are joined with "##": hi and high become the level "hi##high" of a single
		// VOICE_RECOGNIZED event.
		assertEquals(Collections.singletonList("VOICE_RECOGNIZED hi##high"), context.getStatusEvents());
		// After dispatching, SpeechHandler finishes itself.
		assertTrue(handler.isFinishing());
	}

	@Test
	public void listenWithoutLanguageKeepsInitsLanguage() {
		call("init", FREObject.newObject("Say a word"), FREObject.newObject("de-DE"));
		// When listen gets no argument, the language given to init wins over the locale default.
		assertEquals("de-DE", listen().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
	}

	@Test
	public void cancelledRecognizerDispatchesNotRecognized() {
		call("init", FREObject.newObject("Say a word"));
		Intent recognizer = listen(FREObject.newObject("pl-PL"));
		// A language passed to listen goes straight into the recognizer's intent.
		assertEquals("pl-PL", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

		// A cancel comes with null data, and it still yields the fixed not-recognized message.
		shadowOf(handler).receiveResult(recognizer, Activity.RESULT_CANCELED, null);
		assertEquals(Collections.singletonList("VOICE_NOT_RECOGNIZED Server or permission error. Please try again !"), context.getStatusEvents());
	}
}
