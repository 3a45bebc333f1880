/*
 * Launches the speech recognizer as soon as this activity is created, using the intent SpeechInit
 * built and SpeechListen gave a language, then reports the outcome to AIR through the context
 * SpeechListen stored and finishes.
 */
package com.bradalor.ane.speech.extensions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.ArrayList;

public class SpeechHandler extends Activity{
	 /**
	  * Matches the recognizer's result to the request made in onCreate.
	  */
	 private static final int VOICE_RECOGNITION_REQUEST_CODE = 343222;
	 
	 public static SpeechExtensionContext speechContext;
	 
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	    	startActivityForResult(SpeechExtensionContext.speechIntent, VOICE_RECOGNITION_REQUEST_CODE);

	    }
	    
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // A cancelled or failed recognition also lands in the else branch.
	        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
	            // The String values the recognition engine thought it heard
	            ArrayList<String> matches = data.getStringArrayListExtra(
	                    RecognizerIntent.EXTRA_RESULTS);
	            //dispatch matches to Air
	            
	            SpeechListen.speechContext.dispatchStatusEventAsync("VOICE_RECOGNIZED", concat(matches));
	            finish();
	        }
	        else {
	        	SpeechListen.speechContext.dispatchStatusEventAsync("VOICE_NOT_RECOGNIZED", "Server or permission error. Please try again !");
	        	finish();
	        }
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	    
	    /**
	     * Appends "##" after each match and deletes the last two characters, so ["hi", "high"]
	     * gives "hi##high" and an empty list gives an empty string.
	     */
	    private String concat(ArrayList<String> matches){
	    	StringBuilder sb = new StringBuilder();
        	for( String s : matches ){
        		sb.append(s).append("##");
        	}
        	if( sb.length() > 0 ){
        		sb.delete(sb.length() - 2, sb.length());
        	}
        	return sb.toString();
	    }
}
