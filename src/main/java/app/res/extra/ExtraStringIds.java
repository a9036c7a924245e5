/*
 * Exposes string resource ids as mutable public static int fields, read from R.string once when
 * the class loads; numbered fields come first and named fields after.
 */
package app.res.extra;

import coach.zing.fitness.R;

public abstract class ExtraStringIds {
        /**
         * The numbers only give declaration order; the R.string name on each line is the sole
         * record of which text a field refers to.
         */
        public static int stringRes1 = R.string.app_name;
        public static int stringRes2 = R.string.casting;
        public static int stringRes3 = R.string.epilepticSubtitle1;
        public static int stringRes4 = R.string.epilepticSubtitle2;
        public static int stringRes5 = R.string.epilepticTitle;
        public static int stringRes6 = R.string.online;
        public static int stringRes7 = R.string.paired_with;

    /** The names its callers use, for resources that have names. */
    public static int finishNotificationText = R.string.finish_notification_text;
    public static int detractorLabel = R.string.detractor_label;
    public static int passiveLabel = R.string.passive_label;
    public static int promoterLabel = R.string.promoter_label;
    public static int msg_much_chance_to_recommend = R.string.msg_much_chance_to_recommend;
    public static int msg_almost_zero = R.string.msg_almost_zero;
    public static int msg_almost_ten = R.string.msg_almost_ten;
}
