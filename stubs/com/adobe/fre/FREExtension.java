// Stand-in for the Adobe AIR runtime's Java API (the host that loads this extension), written for this project.
package com.adobe.fre;

/**
 * The extension's start class: the runtime creates it and asks it for a context.
 */
public interface FREExtension{
	/**
	 * AIR's interface also declares initialize and dispose.
	 */
	FREContext createContext(String type);
}
