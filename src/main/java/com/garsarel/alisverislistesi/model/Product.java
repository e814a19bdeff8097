package com.garsarel.alisverislistesi.model;

/**
 * One row of the urunler table. Status 1 is still to buy; 0 is marked as bought.
 */
public class Product {

	private long id;
	private String name;
	/**
	 * 1 still to buy, 0 bought; the no-arg constructor leaves it 0.
	 */
	private int status;
	private String addedDate;

	public Product() {
	}

	/**
	 * The id stays 0 until setId is called.
	 */
	public Product(String name, int status) {
		this.name = name;
		this.status = status;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setAddedDate(String addedDate) {
		this.addedDate = addedDate;
	}
}
