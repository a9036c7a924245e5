package posedetector.models;

import cj.a_2;
import cj.b_2;

public enum JointType2 {
    ANKLE,
    KNEE,
    HIP,
    WRIST,
    ELBOW,
    SHOULDER;

    private static final a_2 ENTRIES = b_2.a(values());

}
