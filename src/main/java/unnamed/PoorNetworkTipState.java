/*
 * Holds the last poor-network tip time and the tip type. getTipInterval maps type 0 to 0, type 1
 * to 60 and any other type to a configured maximum.
 */
package unnamed;

public class PoorNetworkTipState {
	private static final int maxTipInterval = readMaxIntervalFromConf();
	private long lastTipTime = 0;
	private int tipType = 0;

	private static int readMaxIntervalFromConf() {
		try {
			int localPoorNetworkTipMaxInterval = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getBizConfig().getConf().getLocalPoorNetworkTipMaxInterval();
			// Read once at class load. A value under 60 or a failed read gives 300, so 45 becomes
			// 300 and 120 stays 120.
			return localPoorNetworkTipMaxInterval >= 60 ? localPoorNetworkTipMaxInterval : 300;
		} catch (Exception ignored) {
			return 300;
		}
	}

	public long getLastTipTime() {
		return this.lastTipTime;
	}

	public int getTipInterval() {
		int i = this.tipType;
		if (i == 0) {
			return 0;
		}
		return i != 1 ? maxTipInterval : 60;
	}

	public int getTipType() {
		return this.tipType;
	}

	public void setLastTipTime(long lastTipTime) {
		this.lastTipTime = lastTipTime;
	}

	public void setTipType(int tipType) {
		this.tipType = tipType;
	}
}
