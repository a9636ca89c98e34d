/*
 * Carries read-only paging state: index, size, whether more pages exist, a loader pair, a loaded
 * flag and a timestamp.
 */
package unnamed;

public class PageLoadState {
	private int flagF;
	private boolean flagG;
	private int flagH;
	private boolean flagI;
	private int pageIndex;
	private int pageSize;
	private boolean hasMore;
	private TitleSubtitlePair loader;
	private boolean loaded;
	private long timestamp;

	/**
	 * Only the four flag fields are set here, with flagH starting at -1. The others keep Java
	 * defaults: 0, false or null.
	 */
	public PageLoadState() {
		super();
		this.flagF = 0;
		this.flagG = false;
		this.flagH = -1;
		this.flagI = false;
	}

	public int getPageIndex() {
		return this.pageIndex;
	}

	public int getPageSize() {
		return this.pageSize;
	}

	public boolean getHasMore() {
		return this.hasMore;
	}

	public TitleSubtitlePair getLoader() {
		return this.loader;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public boolean isLoaded() {
		return this.loaded;
	}
}
