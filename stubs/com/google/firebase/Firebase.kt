// Stand-in for Firebase's `Firebase` entry object (firebase-common), which can't be had here: the
// receiver of the per-product extensions such as `Firebase.crashlytics`.
package com.google.firebase

object Firebase
