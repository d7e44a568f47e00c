/*
 * A store's name and address, both read by UserStoreItemDeserializer.
 */
package com.branomex.upifa.supplier.model;

public class UserStoreItem {
	public String name;
	public String address;

	public UserStoreItem() {
	}
}
