/*
 * Shows a DistributionPanel on its own in a 720 by 709 frame titled "PanelTest", exiting the JVM
 * when the window closes.
 */
package jp.ne.evnerio.simple.stab;

import javax.swing.JFrame;

import jp.ne.evnerio.view.DistributionPanel;

public class PanelViewer {
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(720, 709);
		frame.setTitle("PanelTest");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		//mainPanelの追加
		frame.getContentPane().add(new DistributionPanel());

		frame.setVisible(true);
	}

}
