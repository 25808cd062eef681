/*
 * Refreshes the sub-fragment's paper list so an incremented view count appears;
 * ContractResponseListener posts it to the main handler.
 */
package com.bratezo.superwish.fragment.college;

class ContractUpdateRunnable implements Runnable {
	final ContractResponseListener contractListener;
	
	ContractUpdateRunnable(ContractResponseListener contractListener) {
		this.contractListener = contractListener;
	}

	@Override
	public void run() {
		contractListener.fragment.paperAdapter.notifyDataSetChanged();
	}
}
