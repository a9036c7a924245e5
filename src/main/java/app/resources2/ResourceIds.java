/*
 * Holds ten literal resource ids as non-final static int fields in an abstract class, with no
 * methods and no reads from R.
 */
package app.resources2;

public abstract class ResourceIds {
    public static int res_7f030007 = 2130903047;
    public static int res_7f030008 = 2130903048;
    public static int res_7f030009 = 2130903049;
    public static int res_7f03000a = 2130903050;
    public static int res_7f03000b = 2130903051;
    public static int res_7f03000c = 2130903052;
    public static int res_7f03000d = 2130903053;
    public static int res_7f03000e = 2130903054;
    public static int res_7f03000f = 2130903055;
    public static int res_7f030010 = 2130903056;
}
