package com.garsarel.alisverislistesi.dialog;

/**
 * Gets the delete dialog's choice: 0 the product, 1 the whole list.
 */
public interface DeleteDialogListener {

	/**
	 * choice is the index of the tapped silSecenekleri item.
	 */
	void onDeleteChoice(int choice, int productId);
}
