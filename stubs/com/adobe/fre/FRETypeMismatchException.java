// Stand-in for the Adobe AIR runtime's Java API (the host that loads this extension), written for this project.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception{
}
