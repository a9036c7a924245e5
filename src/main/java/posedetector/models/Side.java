package posedetector.models;

import cj.a_2;
import cj.b_2;

public enum Side {
	LEFT,
	RIGHT;
	
	private final static a_2 ENTRIES = b_2.a(values());
}
