package unnamed;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.Serializable;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Runs work on a new thread while the event dispatch thread keeps handling events.
 */
class BackgroundTask {
	/**
	 * The parent window.
	 */
	private Window parent;
	/**
	 * The title of the progress window, or null for none.
	 */
	private String title;
	/**
	 * The result of the work, or what it threw.
	 */
	Serializable exception;

	/**
	 * Create a task without a progress window.
	 * @param parent The parent window.
	 */
	BackgroundTask(Window parent) {
		this(parent, null);
	}

	/**
	 * Create a task with a progress window.
	 * @param parent The parent window.
	 * @param title The title of the progress window.
	 */
	BackgroundTask(Window parent, String title) {
		this.parent = parent;
		this.title = title;
	}

	/**
	 * The work run on the task's thread.
	 * @return The result.
	 */
	public Serializable execute() {
		return compute();
	}

	/**
	 * The work called by {@link #execute()}.
	 * @return The result.
	 */
	public Serializable compute() {
		return null;
	}

	/**
	 * Run {@link #execute()} on a new thread and wait until it is done.
	 * @return The result, also kept in {@link #exception}.
	 */
	Serializable start() {
		boolean eventThread = EventQueue.isDispatchThread();
		JDialog progress = null;
		SecondaryLoop loop = null;
		if (eventThread && this.title != null) {
			progress = new JDialog(this.parent, this.title, JDialog.DEFAULT_MODALITY_TYPE);
			JProgressBar bar = new JProgressBar();
			bar.setIndeterminate(true);
			JLabel label = new JLabel(this.title, SwingConstants.CENTER);
			label.setBorder(new EmptyBorder(10, 20, 10, 20));
			progress.add(label);
			progress.add(bar, BorderLayout.SOUTH);
			progress.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			progress.pack();
			progress.setLocationRelativeTo(this.parent);
		} else if (eventThread) {
			loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		}
		JDialog progressWindow = progress;
		SecondaryLoop secondaryLoop = loop;
		Thread thread = new Thread(() -> {
			try {
				this.exception = execute();
			} catch (Throwable ex) {
				this.exception = ex;
			}
			if (progressWindow != null) {
				EventQueue.invokeLater(progressWindow::dispose);
			} else if (secondaryLoop != null) {
				secondaryLoop.exit();
			}
		});
		thread.start();
		if (progress != null) {
			// Modal: events flow until the thread closes the window.
			progress.setVisible(true);
		} else if (loop != null) {
			loop.enter();
		}
		try {
			thread.join();
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
		return this.exception;
	}
}
