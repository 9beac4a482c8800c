/*
 * Immutable pair of a row count and a column count with value equality, where two instances are
 * equal exactly when both counts match.
 */
package unnamed;

public final class GridSize {
	public final int rowCount;
	public final int columnCount;

	public GridSize(int rowCount, int columnCount) {
		this.rowCount = rowCount;
		this.columnCount = columnCount;
	}

	@Override
	public String toString() {
		return StringConcat.concat("CollectionInfo(rowCount=", rowCount, ", columnCount=", columnCount, ")");
	}

	@Override
	public int hashCode() {
		// Integer.hashCode returns the value itself, so 2 rows and 3 columns hash to 2*31+3 = 65.
		return Integer.hashCode(this.rowCount) * 31 + Integer.hashCode(this.columnCount);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof GridSize)) {
				return false;
			} else {
				GridSize other = (GridSize) obj;
				if (this.rowCount != other.rowCount) {
					return false;
				} else {
					return this.columnCount == other.columnCount;
				}
			}
		} else {
			return true;
		}
	}
}
