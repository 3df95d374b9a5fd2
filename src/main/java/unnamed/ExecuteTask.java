package unnamed;

/**
 * An action which calls a callback.
 */
final class ExecuteTask extends Action {
	/**
	 * The target callback.
	 */
	private Callback target;

	/**
	 * Create instance.
	 * @param target The target callback.
	 */
	ExecuteTask(Callback target) {
		// The target is set before super(), so it is already assigned while the Action constructor
		// runs.
		this.target = target;
		super();
	}

	/**
	 * Call the target callback.
	 */
	@Override
	public final void execute() {
		// target must be non-null. Each execute calls it once.
		target.call();
	}
}
