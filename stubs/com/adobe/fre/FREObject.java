// Stand-in for the Adobe AIR runtime's Java API (the host that loads this extension), written for this project.
package com.adobe.fre;

/**
 * A value that ActionScript passed.
 */
public class FREObject{
	private final Object value;

	private FREObject(Object value){
		this.value = value;
	}

	public static FREObject newObject(String value){
		return new FREObject(value);
	}

	/**
	 * AIR also has an int overload, which newObject(3) would pick there.
	 */
	public static FREObject newObject(double value){
		return new FREObject(value);
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException{
		if(!(value instanceof String))
			throw new FRETypeMismatchException();
		return (String)value;
	}
}
