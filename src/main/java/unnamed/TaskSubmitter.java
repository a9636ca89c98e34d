package unnamed;

/**
 * Runs a task and returns the response that results from processing its request.
 */
public interface TaskSubmitter {

	public HttpResponse submit(Task task);

	/**
	 * Gives access to the current request and passes it on.
	 */
	public interface Task {

		/**
		 * @return request for this task
		 */
		public Request getInput();

		/**
		 * Passes the request on and returns its response.
		 */
		public HttpResponse process(Request result);

		/**
		 * @return call this task belongs to
		 */
		public HttpCall call();

	}

}
