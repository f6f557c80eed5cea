/*
 * Swing test helpers. open builds ViewGui on the EDT, get reads private fields by reflection, and
 * click presses buttons without blocking on modal dialogs. dialog, closeMessage and find locate
 * and dismiss open dialogs. Work on components goes through onEdt so the test thread waits for it.
 */
package jp.ne.evnerio.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * テスト用: ViewGuiを作り、ボタンを押し、モーダルダイアログを閉じる
 */
public final class GuiDriver {

	private GuiDriver() {
	}

	/** EDTで実行して終わるまで待つ */
	public static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	/** 画面を作って表示する */
	public static ViewGui open() throws Exception {
		// A one-element array lets the lambda hand back the frame. invokeAndWait guarantees it is
		// set before return.
		final ViewGui[] gui = new ViewGui[1];
		onEdt(() -> {
			gui[0] = new ViewGui();
			gui[0].setVisible(true);
		});
		return gui[0];
	}

	/** 非公開フィールドを読む */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object target, String name) {
		try {
			// getDeclaredField looks only in the object's own class, not its superclasses. A miss
			// becomes IllegalStateException.
			Field field = target.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** ボタンを押し、その処理が終わるかモーダルダイアログが開くまで待つ */
	public static void click(final AbstractButton button) throws Exception {
		// invokeLater keeps a modal dialog opened by the handler from blocking the test thread.
		// The empty task then waits for the handler, since a modal dialog keeps pumping events.
		SwingUtilities.invokeLater(() -> button.doClick());
		onEdt(() -> { });
	}

	/** 開いているダイアログを返す(なければnull) */
	public static JDialog dialog() {
		// Returns the first showing JDialog in Window.getWindows order.
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				return (JDialog) window;
			}
		}
		return null;
	}

	/** 開いているメッセージダイアログの文言を読んで閉じる(なければnull) */
	public static String closeMessage() throws Exception {
		JDialog dialog = dialog();
		if (dialog == null) {
			return null;
		}
		// The pane is found before dispose. The empty task after dispose waits for the events that
		// closing triggers.
		JOptionPane pane = find(dialog, JOptionPane.class);
		onEdt(dialog::dispose);
		onEdt(() -> { });
		return String.valueOf(pane.getMessage());
	}

	/** コンテナの中から型が一致する最初の部品を探す */
	public static <T> T find(Container container, Class<T> type) {
		// Depth-first: a child's subtree is searched before its later siblings.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
