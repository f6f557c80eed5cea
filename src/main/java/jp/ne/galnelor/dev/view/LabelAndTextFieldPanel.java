/*
 * Lays a label and a text field in one row with BorderLayout; each constructor stores the optional
 * widths before calling init, which reads them.
 */
package jp.ne.galnelor.dev.view;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * labelとtextfieldの2つの値の組を、BorderLayoutを用いて横一列に配置するコンポーネント
 *
 */
public class LabelAndTextFieldPanel extends JPanel {
	
	private static final long serialVersionUID = 6472798529888678915L;

	private JTextField textField;

	private Integer textLength = null;

	private Integer labelLength = null;

	public LabelAndTextFieldPanel(String labelText, int textLength, int labelLength){
		this.textLength = textLength;
		this.labelLength = labelLength;
		this.init(labelText);
	}
	
	public LabelAndTextFieldPanel(String labelText, int textLength){
		this.textLength = textLength;
		this.init(labelText);
	}
	
	public LabelAndTextFieldPanel(String labelText){
		this.init(labelText);
	}
	
	private void init(String labelText){
		super.setLayout(new BorderLayout());
		JLabel label = new JLabel();
		label.setText(labelText);
		if(this.labelLength != null){
			// Fixes only the width; the height stays the label's own preferred height.
			label.setPreferredSize(new Dimension(this.labelLength, label.getPreferredSize().height));
		}
		if(this.textLength == null){
			this.textField = new JTextField();
		}
		else{
			// The number is a column count the field sizes itself by.
			this.textField = new JTextField(this.textLength);
		}
		// The label sits east, right of the field, which fills the center and takes spare width.
		super.add(label, BorderLayout.EAST);
		super.add(this.textField, BorderLayout.CENTER);
	}

	public JTextField getTextField() {
		return textField;
	}

	public void setTextField(JTextField textField) {
		this.textField = textField;
	}
}
