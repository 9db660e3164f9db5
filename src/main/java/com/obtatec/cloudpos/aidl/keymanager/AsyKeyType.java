/*
 * Names the two asymmetric key algorithms, each with the integer code getType returns: 1 for RSA
 * and 2 for ECC.
 */
package com.obtatec.cloudpos.aidl.keymanager;

/**
 * Asymmetric key algorithm type.
 *
 */
public enum AsyKeyType {

	/** ASY_KEY_TYPE_RSA -- RSA key. */
	ASY_KEY_TYPE_RSA(1),

	/** ASY_KEY_TYPE_ECC -- ECC key. */
	ASY_KEY_TYPE_ECC(2);

	int type;

	AsyKeyType(int type){
		this.type = type;
	}

	public int getType(){
		return this.type;
	}
}
