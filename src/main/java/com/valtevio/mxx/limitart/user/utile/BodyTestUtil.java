/*
 * Computes reference body proportions from a stored height and grades measured ratios into four
 * levels. WhUI stores the height in the single shared instance from getInstance. Each get*Stand
 * method multiplies it by a fixed ratio and truncates to int, returning one or two values in an
 * array. Each get*Value method maps a ratio of two measurements to 0 through 3. Of the graders,
 * only getShoulderValue reads the stored height; until setHeight is called, height is 0 and every
 * Stand value is 0.
 */
package com.valtevio.mxx.limitart.user.utile;

public class BodyTestUtil {
	private int width;
	/**
	 * 身高
	 */
	private int height;

	private final static double SHOULDER = 0.25;
	private final static double CHEST = 0.51;
	private final static double WAIST = 0.37;
	private final static double PP = 0.542;
	private final static double THIGH = 0.37;
	private final static double CRUS = 0.19725;
	private final static double ARM = 0.25;
	private final static double NECK = 0.19725;

	/**
	 * For height 160: around = (int) 31.56 = 31 and height = (int) (0.5 × 23.02) = 11, so the
	 * result is {31, 11}.
	 */
	public int[] getNeckStand() {
		int NeckStandAround = (int) (NECK * height);
		int NeckStandHeight = (int) (0.5 * (height / 6.95));
		int nr[] = {NeckStandAround, NeckStandHeight};
		return nr;
	}

	public int[] getShoulderStand() {
		int ShoulderStandHeight = (int) (SHOULDER * height);
		int nr[] = {ShoulderStandHeight};
		return nr;
	}

	public int[] getChestStand() {
		int ChestStandAround = (int) (CHEST * height);
		int nr[] = {ChestStandAround};
		return nr;
	}

	public int[] getWaistStand() {
		int WaistStandAround = (int) (WAIST * height);
		int fn[] = {WaistStandAround};
		return fn;
	}

	public int[] getPpStand() {
		int PpStandAround = (int) (PP * height);
		int fn[] = {PpStandAround};
		return fn;
	}

	public int[] getThighStand() {
		int ThighStandAroundt = (int) (THIGH * height);
		// For height 160 the thigh pair is {59, 48}; crus below gives {31, 42}.
		int ThighStandHeight = (int) (0.3 * height);
		int fn[] = {ThighStandAroundt, ThighStandHeight};
		return fn;
	}

	public int[] getCrusStand() {
		int CrusStandAroundt = (int) (CRUS * height);
		int CrusStandHeight = (int) (0.263 * height);
		int fn[] = {CrusStandAroundt, CrusStandHeight};
		return fn;
	}

	public int[] getArmStand() {
		// Half of what remains after subtracting the shoulder share: (160 − 40) / 2 = 60 for
		// height 160.
		int ArmStandHeight = (int) ((height - ARM * height) / 2);
		int fn[] = {ArmStandHeight};
		return fn;
	}

	/**
	 * @param shoudler
	 * @return 0 狭窄，1正常，2宽阔，3强壮
	 */
	public int getShoulderValue(int shoudler) {
		int w;
		// The double cast avoids integer division. For height 160, shoulder 38 gives 0, 39–41 give
		// 1, 42–43 give 2 and 44 gives 3. With height 0 the ratio is infinite or NaN and lands in
		// 3.
		double shoulderValue = (double) shoudler / height;
		if (shoulderValue < 0.24) {
			w = 0;
		} else if (shoulderValue >= 0.24 && shoulderValue <= 0.26) {
			w = 1;
		} else if (shoulderValue > 0.26 && shoulderValue <= 0.27) {
			w = 2;
		} else {
			w = 3;
		}
		return w;
	}

	/**
	 * @param neck
	 * @return 0 最细，1正常，2宽阔，3强壮
	 */
	public int getNeckValue(int shoudler, int neck) {
		int w;
		// 0.25 is a double, so no integer division happens: shoulder 40 and neck 31 give 10 / 31 ≈
		// 0.323, grade 2. A zero neck gives infinity or NaN, both graded 3.
		double shoulderValue = 0.25 * shoudler / neck;
		if (shoulderValue < 0.30) {
			w = 0;
		} else if (shoulderValue >= 0.30 && shoulderValue <= 0.32) {
			w = 1;
		} else if (shoulderValue > 0.32 && shoulderValue <= 0.33) {
			w = 2;
		} else {
			w = 3;
		}
		return w;
	}

	public int getWaistValue(int waist, int chest) {
		int w;
		// The graders below share one shape: a double ratio, band 1 inclusive at both ends, and
		// anything above the top bound, or NaN from a zero divisor, giving 3.
		double shoulderValue = (double) waist / chest;
		if (shoulderValue < 0.71) {
			w = 0;
		} else if (shoulderValue >= 0.71 && shoulderValue <= 0.73) {
			w = 1;
		} else if (shoulderValue > 0.73 && shoulderValue <= 0.75) {
			w = 2;
		} else {
			w = 3;
		}
		return w;

	}

	public int getHipValue(int waist, int hip) {
		int w;
		// Waist 59 over hip 86 ≈ 0.686 falls in band 1.
		double shoulderValue = (double) waist / hip;
		if (shoulderValue < 0.67) {
			w = 0;
		} else if (shoulderValue >= 0.67 && shoulderValue <= 0.69) {
			w = 1;
		} else if (shoulderValue > 0.69 && shoulderValue <= 0.70) {
			w = 2;
		} else {
			w = 3;
		}
		return w;

	}

	public int getArmValue(int armWidth, int armHeight) {
		int w;
		double shoulderValue = (double) armWidth / armHeight;
		if (shoulderValue < 0.39) {
			w = 0;
		} else if (shoulderValue >= 0.39 && shoulderValue <= 0.41) {
			w = 1;
		} else if (shoulderValue > 0.41 && shoulderValue <= 0.43) {
			w = 2;
		} else {
			w = 3;
		}
		return w;

	}

	public int getCursValue(int cursWidth, int cursHeight) {
		int w;
		double shoulderValue = (double) cursWidth / cursHeight;
		// Crus 31 over 42 ≈ 0.738 sits just below 0.74 and grades 0.
		if (shoulderValue < 0.74) {
			w = 0;
		} else if (shoulderValue >= 0.74 && shoulderValue <= 0.76) {
			w = 1;
		} else if (shoulderValue > 0.76 && shoulderValue <= 0.8) {
			w = 2;
		} else {
			w = 3;
		}
		return w;

	}

	public int getThighValue(int armhWidth, int thighWidth) {
		int w;
		double shoulderValue = (double) armhWidth / thighWidth;
		if (shoulderValue < 0.49) {
			w = 0;
		} else if (shoulderValue >= 0.49 && shoulderValue <= 0.51) {
			w = 1;
		} else if (shoulderValue > 0.51 && shoulderValue <= 0.54) {
			w = 2;
		} else {
			w = 3;
		}
		return w;

	}


	/**
	 * The enum holder builds the instance once, when it is first touched; all callers share its
	 * mutable width and height.
	 */
	public static BodyTestUtil getInstance() {
		return BodyTestUtil.InstanceHolder.INSTANCE.value;
	}

	private enum InstanceHolder {
		INSTANCE;

		private BodyTestUtil value = new BodyTestUtil();
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}


}
