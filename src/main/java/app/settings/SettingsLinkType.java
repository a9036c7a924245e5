/*
 * Settings entries, each pairing a numeric id, a title string resource and a web address string.
 * ACCOUNT and MANAGE_SUBSCRIPTION carry an empty string instead of an address.
 */
package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.settings3.UiStrings;

public enum SettingsLinkType {
   /**
    * The ids run from 0 to 5 in declaration order, so each one equals its constant's ordinal.
    */
   ACCOUNT(0, UiStrings.account, ""),
   SCIENCE_BEHIND(1, UiStrings.scienceBehind, "https://app.example/methodology"),
   PRIVACY_POLICY(2, UiStrings.privacyPolicy, "https://app.example/privacy-policy"),
   TERMS_AND_CONDITIONS(3, UiStrings.termsAndConditions, "https://app.example/terms-of-use"),
   CONTACT_ZING(4, UiStrings.contact, "https://app.example/contacts"),
   MANAGE_SUBSCRIPTION(5, UiStrings.manageSubscription, "");

   /**
    * Built once from values() and returned by getEntries; it lists the six constants in
    * declaration order.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final int id;
   private final int titleRes;
   private final String url;

   SettingsLinkType(int id, int titleRes, String url) {
      this.id = id;
      this.titleRes = titleRes;
      this.url = url;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public final int getId() {
      return this.id;
   }

   public final int getTitleRes() {
      return this.titleRes;
   }

   public final String getUrl() {
      return this.url;
   }
}
