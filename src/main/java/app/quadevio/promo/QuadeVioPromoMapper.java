/*
 * Maps a user profile to a promo state that holds one image resource: the female image when the
 * gender is FEMALE, and the male image otherwise.
 */
package app.quadevio.promo;

import app.jalvebex.ScanDrawableIds;

import app.fitness.Gender;
import app.fitness.UserProfile;

public final class QuadeVioPromoMapper {
   public final QuadeVioPromoState mapToState(UserProfile profile) {
      Gender profileGender;
      if (profile != null) {
         profileGender = profile.getGender();
      } else {
         profileGender = null;
      }

      Gender gender = profileGender;
      // A null profile and a null gender both fall back to MALE, so any value other than FEMALE,
      // including none, yields the male image.
      if (profileGender == null) {
         gender = Gender.MALE;
      }

      int imageRes;
      if (gender == Gender.FEMALE) {
         imageRes = ScanDrawableIds.promoImageFemale;
      } else {
         imageRes = ScanDrawableIds.promoImageMale;
      }

      return new QuadeVioPromoState(imageRes);
   }
}
