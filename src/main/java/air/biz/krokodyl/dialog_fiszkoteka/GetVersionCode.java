/*
 * Prints the fixed version string to standard output when run.
 */
package air.biz.krokodyl.dialog_fiszkoteka;

public class GetVersionCode {

    public static void main(String[] args) {
        System.out.println("2.59.193");
    }
}
